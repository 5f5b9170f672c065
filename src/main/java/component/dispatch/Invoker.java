package component.dispatch;

import androidx.annotation.NonNull;

/**
 * 调用接口，内含按参数个数区分的调用接口
 */
public interface Invoker {
    <T> T call(Object... params);

    /**
     * 无参数方法接口（0个参数）
     */
    interface Call0<Result> {
        /**
         * 无参数方法调用
         * @return 返回值
         */
        Result call();
    }

    /**
     * 单参数方法接口（1个参数）
     */
    interface Call1<Param, Result> {
        /**
         * 单参数方法调用
         * @param param 参数
         * @return 返回值
         */
        Result call(Param param);
    }

    /**
     * 双参数方法接口（2个参数）
     */
    interface Call2<Param1, Param2, Result> {
        /**
         * 双参数方法调用
         * @param param1 第一个参数
         * @param param2 第二个参数
         * @return 返回值
         */
        Result call(Param1 param1, Param2 param2);
    }

    /**
     * 三参数方法接口（3个参数）
     */
    interface Call3<Param1, Param2, Param3, Result> {
        /**
         * 三参数方法调用
         * @param param1 第一个参数
         * @param param2 第二个参数
         * @param param3 第三个参数
         * @return 返回值
         */
        Result call(Param1 param1, Param2 param2, Param3 param3);
    }

    /**
     * 四参数方法接口（4个参数）
     */
    interface Call4<Param1, Param2, Param3, Param4, Result> {
        /**
         * 四参数方法调用
         * @param param1 第一个参数
         * @param param2 第二个参数
         * @param param3 第三个参数
         * @param param4 第四个参数
         * @return 返回值
         */
        Result call(Param1 param1, Param2 param2, Param3 param3, Param4 param4);
    }

    /**
     * 五参数方法接口（5个参数）
     */
    interface Call5<Param1, Param2, Param3, Param4, Param5, Result> {
        /**
         * 五参数方法调用
         * @param param1 第一个参数
         * @param param2 第二个参数
         * @param param3 第三个参数
         * @param param4 第四个参数
         * @param param5 第五个参数
         * @return 返回值
         */
        Result call(Param1 param1, Param2 param2, Param3 param3, Param4 param4, Param5 param5);
    }

    /**
     * 可变参数方法接口
     */
    interface VarargsCall<Result> {
        /**
         * 可变参数方法调用
         * @param params 参数数组
         * @return 返回值
         */
        Result call(@NonNull Object... params);
    }
}
