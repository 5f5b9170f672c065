/*
 * Picks service instances for one service type by walking its ServiceLocator's bindings from
 * highest to lowest priority. Bindings whose name or filter does not match are skipped, as are
 * those whose creation yields null. invokeFirst returns the first instance built this way,
 * wrapping it in a dynamic proxy when the service type is Invoker and the instance implements one
 * of the call interfaces; invokeAll gathers every such instance unwrapped. Both go through the
 * locator's shared caches, so repeated calls may return the same objects, depending on each
 * binding's scope.
 */
package component.dispatch;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;
import component.registry.Binding;
import component.util.ComponentLogger;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务分发器类，按名称、过滤器和优先级选择服务
 *
 * @param <T> 服务类型
 */
public class ServiceDispatcher<T> {

	public final ServiceLocator<T> registry;

	/**
	 * 构造函数
	 *
	 * @param serviceClass 服务类
	 */
	public ServiceDispatcher(Class<T> serviceClass) {
		this.registry = new ServiceLocator<>(serviceClass);
	}

	/**
	 * 选择第一个匹配的服务
	 *
	 * @param params 构造参数（可选，用于创建新实例）
	 * @return 第一个匹配的服务实例，如果没有匹配则返回 null
	 */
	@SuppressWarnings("unchecked")
	public T invokeFirst(Object... params) {
		// The locator sorts its bindings when it is built, so the first match is the
		// highest-priority one. A binding that matches but yields null lets the loop fall through
		// to the next one.
		ServiceLocator<T> registry = this.registry;
		Object instance;
		for (Binding metadata : registry.bindings) {
			if (!registry.matches(metadata.name, (Filter<Object>) metadata.filter)) {
				continue;
			}
			instance = registry.create(metadata, params);
			if (instance == null) {
				continue;
			}
			// 服务类型为 Invoker 且实例实现了任一调用接口时，使用动态代理包装
			if (registry.componentClass == Invoker.class && (instance instanceof Invoker.Call0
					|| instance instanceof Invoker.Call1 || instance instanceof Invoker.Call2
					|| instance instanceof Invoker.Call3 || instance instanceof Invoker.Call4
					|| instance instanceof Invoker.Call5 || instance instanceof Invoker.VarargsCall)) {
				ComponentLogger.DEFAULT.debug(NativeStringDecoder.decode(new byte[]{}, 132),
						registry.componentClass.getSimpleName(), instance.getClass().getSimpleName());

				// 使用标准动态代理包装
				instance = Proxy.newProxyInstance(
						ServiceLocator.class.getClassLoader(),
						new Class[]{registry.componentClass},
						new ServiceLocator.ProxyHandler(instance)
				);
			} else {
				ComponentLogger.DEFAULT.debug(StringDecodeKt.decode(new byte[]{}, 74),
						registry.componentClass.getSimpleName(), instance.getClass().getSimpleName());
			}
			return (T) instance;
		}
		ComponentLogger.DEFAULT.warn(NativeStringDecoder.decode(new byte[]{}, 237),
				registry.componentClass.getSimpleName(), null);
		return null;
	}

	/**
	 * 选择所有匹配的服务
	 *
	 * @param params 构造参数（可选，用于创建新实例）
	 * @return 所有匹配的服务实例列表，如果没有匹配则返回空列表
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public List<T> invokeAll(Object... params) {
		ServiceLocator<T> registry = this.registry;
		List<T> results = new ArrayList<>();
		if (registry.componentClass != null) {
			for (Binding metadata : registry.bindings) {
				// 检查名称和过滤器
				if (registry.matches(metadata.name, (Filter<Object>) metadata.filter)) {
					Object instance = registry.create(metadata, params);
					if (instance != null) {
						results.add((T) instance);
					}
				}
			}
		}
		return results;
	}

}
