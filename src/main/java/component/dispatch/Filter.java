package component.dispatch;

/**
 * 过滤器接口
 *
 * 设计说明：
 * - 函数式接口，支持 Lambda 表达式
 * - 在实例创建之前调用，如果过滤器返回 false，该实例将被跳过，不会被实例化和缓存
 */
public interface Filter<T> {
	/**
	 * 测试服务实例是否通过过滤器
	 *
	 * @param instance 服务实例（在调用此方法时为 null，因为实例尚未创建）
	 * @return 如果实例应该被使用返回 true，否则返回 false（实例将被跳过，不会被创建）
	 */
	boolean test(T instance);
}
