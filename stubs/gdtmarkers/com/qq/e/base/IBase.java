/*
 * Stands for com.qq.e.base.IBase of the Tencent GDT ad SDK (not in this tree, no registry
 * serves it): a marker of the app's own base activities.
 */
package com.qq.e.base;

public interface IBase {
}
