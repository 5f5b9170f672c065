// Stands for com.qq.e.base.IOutApp, a marker interface of the Tencent GDT ad SDK: an SDK
// activity shown outside the app's own flow (the activity tracker may finish it).
package com.qq.e.base;

public interface IOutApp {
}
