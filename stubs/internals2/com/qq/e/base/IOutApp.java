/*
 * Stands for com.qq.e.base.IOutApp of the Tencent GDT ad SDK (not in this tree, no registry
 * serves it): marks the SDK activities that the app may finish with its own.
 */
package com.qq.e.base;

public interface IOutApp {
}
