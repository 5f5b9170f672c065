/*
 * Stands for com.qq.e.base.IStart of the Tencent GDT ad SDK (not in this tree, no registry
 * serves it): a marker that the app's launcher activity carries for the SDK.
 */
package com.qq.e.base;

public interface IStart {
}
