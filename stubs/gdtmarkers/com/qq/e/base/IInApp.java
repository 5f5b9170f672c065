/*
 * Stands for com.qq.e.base.IInApp of the Tencent GDT ad SDK (not in this tree, no registry
 * serves it): a marker of in-app screens that the app's activity tracker counts.
 */
package com.qq.e.base;

public interface IInApp {
}
