/*
 * Holds one mutable static id that any code can overwrite at runtime.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 模板应用的 APPID; 与 Constants.APPID 相同时部分统计不上报 (StaticPopPresenter)
 */
public class CopyContent {
    public static String APPID = "";
}
