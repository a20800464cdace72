package com.eldabex.app.event;

/**
 * Empty type with no fields or methods; it carries no data.
 */
public class ConstellationPlaceholder {
}
