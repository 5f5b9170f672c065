package com.bytedance.sdk.component.ei.signedrequest;

import app.codec.strings.StringDecodeKt;

import java.util.UUID;

/**
 * 抽象类PriorityTask，继承自 Runnable 和 Comparable 接口
 * 该类主要用于定义一个具有优先级的任务，可用于多线程任务调度
 * 实现了 Runnable 接口的 run 方法（由子类实现），和 Comparable 接口的 compareTo 方法
 */
public abstract class PriorityTask implements Runnable, Comparable {
    // 任务的优先级，数值越大表示优先级越高
    private int priority = 0;
    // 任务的唯一标识，由 UUID 和时间戳组成
    private String taskId;
    // 任务的名称，用于标识任务
    private String name;

    /**
     * 构造函数，用于创建一个带有名称的任务
     *
     * @param name 任务的名称
     */
    public PriorityTask(String name) {
        // 默认的优先级值，较高值表示较高优先级
        priority = 5;

        // 任务ID的生成：
        // 使用 UUID 作为唯一标识符的前缀，中间拼接一段编码字符串
        // 同时添加当前系统时间的纳秒值，以确保每个任务的ID是唯一的
        taskId = UUID.randomUUID().toString() + StringDecodeKt.decodeString(new byte[]{}, 232) + System.nanoTime();

        // 设置任务的名称
        this.name = name;
    }

    /**
     * 实现 Comparable 接口的 compareTo 方法，用于比较任务的优先级
     *
     * @param o 要比较的另一个任务对象
     * @return 返回比较的结果：
     *         - 如果当前任务的优先级较低，返回 1。
     *         - 如果当前任务的优先级较高或相等，返回 -1。
     */
    @Override
    public int compareTo(Object o) {
        // 将传入的对象转换为 PriorityTask 类型后调用 comparePriority 方法进行比较
        return comparePriority((PriorityTask) o);
    }

    /**
     * 设置任务的优先级
     *
     * @param priority 新的优先级值
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * 获取任务的当前优先级
     *
     * @return 当前优先级
     */
    public int getPriority() {
        return this.priority;
    }

    /**
     * 比较两个任务的优先级
     * <p>
     * 比较规则：
     * - 如果当前任务的优先级较低，返回1
     * - 如果当前任务的优先级较高或相等，返回-1
     *
     * @param another 另一个任务对象，用于与当前任务进行比较
     * @return 比较结果：
     *         - 如果当前任务的优先级低于另一个任务，返回1
     *         - 如果当前任务的优先级等于或高于另一个任务，返回-1
     */
    public int comparePriority(PriorityTask another) {
        if (this.getPriority() < another.getPriority()) {
            // 当前任务的优先级较低，返回1表示优先级较低
            return 1;
        } else if (this.getPriority() >= another.getPriority()) {
            // 当前任务的优先级大于等于另一个任务的优先级，返回-1表示优先级较高
            return -1;
        } else {
            // 前两个条件已覆盖所有情况，此分支不会执行
            return 0;
        }
    }
}
