package com.eldabex.app.entities;

/**
 * 实时天气 (juhe "sk"); no field of it is read.
 */
public class SK {
}
