/*
 * Keeps the kind-6 bindings registered for one service type, ordered by priority, and turns a
 * chosen binding into an instance. Instances are looked up first in two static caches shared by
 * every locator: a strong one and a weak one, both keyed by implementation class. Only on a miss,
 * under a class-wide lock, is a new instance built, from the binding's factory or by reflection,
 * and stored according to the binding's scope. ProxyHandler lets an object that implements only a
 * fixed-arity call interface be used as an Invoker. PriorityComparator supplies the sort order
 * used by the constructor.
 */
package component.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;
import component.registry.Binding;
import component.registry.ComponentRegistry;
import component.util.ComponentLogger;
import app.util.ReflectionUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务定位器，保存某个服务类型的已注册绑定，并负责匹配和创建服务实例
 *
 * @param <T> 服务类型
 */
public class ServiceLocator<T> {
	
	/**
	 * 单例实例缓存，避免重复实例化相同的服务类
	 * 使用 ConcurrentHashMap 保证线程安全
	 */
	public static final Map<Class<?>, Object> singletonCache = new ConcurrentHashMap<>();
	
	/**
	 * 弱引用缓存
	 */
	public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

	public final Class<T> componentClass;
	/**
	 * Filled once in the constructor with only the kind-6 bindings for componentClass, sorted
	 * highest priority first.
	 */
	public final List<Binding> bindings = new ArrayList<>();

	/**
	 * matches requires each binding's name to equal this value exactly; a binding with a null name
	 * never matches, since equals returns false for null.
	 */
	@NonNull
	public String name = "";

	/**
	 * 构造函数
	 *
	 * @param componentClass 服务接口类型
	 */
	public ServiceLocator(Class<T> componentClass) {
		this.componentClass = componentClass;
		// 确保 ComponentRegistry 已初始化
		ComponentRegistry.initialize();
		// A type with no registered bindings gives an empty set, which leaves bindings empty, so
		// the dispatcher finds no match.
		Set<Binding> set = ComponentRegistry.bindingMap.get(componentClass);
		if (set == null) set = Collections.emptySet();
		for (Binding b : set) {
			// 只收集 kind 为 6 的绑定
			if (b.kind == 6) bindings.add(b);
		}
		Collections.sort(this.bindings, new PriorityComparator());
	}
	
	/**
	 * 检查实例是否匹配名称和过滤器（统一的过滤逻辑）
	 * <p>
	 * 同时检查名称和过滤器，要求两个条件都必须满足。
	 *
	 * @param name 服务名称标识
	 * @param filter 过滤器
	 * @return 如果实例匹配名称和过滤器返回 true，否则返回 false
	 */
	public final boolean matches(String name, Filter<Object> filter) {
		// 要求名称完全匹配
		boolean nameMatches = this.name.equals(name);
		if (!nameMatches) {
			return false;
		}
		
		// 如果提供了过滤器，也要求通过过滤器测试
		if (filter != null) {
			// The filter receives null because no instance exists yet; a false result skips the
			// binding before anything is created or cached.
			return filter.test(null);
		}
		
		// 如果没有提供过滤器，只要名称匹配就返回 true
		return true;
	}

	/**
	 * 统一地通过缓存创建或获取服务实例
	 * <p>
	 * 优先返回缓存中的实例；没有时先尝试 Factory（仅在无构造参数时），再使用反射创建。
	 *
	 * @param metadata 服务元数据
	 * @param params 构造参数（可选）
	 * @return 服务实例，如果创建失败则返回 null
	 */
	@Nullable
	public final Object create(Binding metadata, Object... params) {
		Class<?> serviceClass = metadata.type;
		if (serviceClass == null) {
			return null;
		}
		
		// 先尝试从单例缓存获取
		Object cachedInstance = singletonCache.get(serviceClass);
		if (cachedInstance == null) {
			// 再尝试从弱引用缓存获取
			WeakReference<Object> weakRef = weakCache.get(serviceClass);
			if (weakRef != null) {
				cachedInstance = weakRef.get();
			}
		}
		
		// 如果缓存中没有，需要创建新实例
		if (cachedInstance == null) {
			// The lock covers every service type, so all creation is serialized. Re-reading both
			// caches inside the lock keeps two threads from each building a cached instance of the
			// same class.
			synchronized (ServiceLocator.class) {
				// 双重检查
				cachedInstance = singletonCache.get(serviceClass);
				if (cachedInstance == null) {
					WeakReference<Object> weakRef = weakCache.get(serviceClass);
					if (weakRef != null) {
						cachedInstance = weakRef.get();
					}
				}
				
				// 如果缓存中还是没有，创建新实例
				if (cachedInstance == null) {
					// 1) 优先调用 Factory 创建（无参创建）
					if (params != null && params.length == 0 && metadata.factory != null) {
						// The factory runs only for an explicit zero-length params array; a null
						// array or any arguments go straight to reflection. For example,
						// invokeFirst() passes an empty array, so the factory is tried first.
						Object instance = metadata.factory.create(null);
						if (instance != null) {
							cachedInstance = instance;
							// 根据作用域放入缓存：2 为单例，1 为弱引用
							if (metadata.scope == 2) {
								singletonCache.put(serviceClass, instance);
							} else if (metadata.scope == 1) {
								weakCache.put(serviceClass, new WeakReference<>(instance));
							}
							// 其他作用域不放入缓存
						}
					}
					
					// 2) 如果 Factory 不存在或返回 null，使用反射创建
					if (cachedInstance == null) {
						Object instance = ReflectionUtils.newInstance(serviceClass, params);
						if (instance != null) {
							cachedInstance = instance;
							// 根据作用域放入缓存：2 为单例，1 为弱引用
							if (metadata.scope == 2) {
								singletonCache.put(serviceClass, instance);
							} else if (metadata.scope == 1) {
								weakCache.put(serviceClass, new WeakReference<>(instance));
							}
							// 其他作用域不放入缓存
						}
					}
				}
			}
		}
		
		return cachedInstance;
	}
	
	/**
	 * 动态代理处理器（按参数个数分发到对应的调用接口）
	 */
	public static class ProxyHandler implements InvocationHandler {
		public Object target;

		public ProxyHandler(Object target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			// Treats args[0] as the Object[] passed to Invoker.call. A null array becomes a
			// one-element array holding null, so it reaches Call1.
			Object[] params = (Object[]) args[0];
			if (params == null) {
				params = new Object[]{null};
			}

			// 根据参数长度和类型调用相应的匿名实现
			if (target instanceof Invoker.Call0 && params.length == 0) {
				return ((Invoker.Call0) target).call();
			} else if (target instanceof Invoker.Call1 && params.length == 1) {
				return ((Invoker.Call1) target).call(params[0]);
			} else if (target instanceof Invoker.Call2 && params.length == 2) {
				return ((Invoker.Call2) target).call(params[0], params[1]);
			} else if (target instanceof Invoker.Call3 && params.length == 3) {
				return ((Invoker.Call3) target).call(params[0], params[1], params[2]);
			} else if (target instanceof Invoker.Call4 && params.length == 4) {
				return ((Invoker.Call4) target).call(params[0], params[1], params[2], params[3]);
			} else if (target instanceof Invoker.Call5 && params.length == 5) {
				return ((Invoker.Call5) target).call(params[0], params[1], params[2], params[3], params[4]);
			} else if (target instanceof Invoker.VarargsCall) {
				return ((Invoker.VarargsCall) target).call(params);
			} else {
				ComponentLogger.DEFAULT.error(NativeStringDecoder.decode(new byte[]{}, 165), target.getClass().getSimpleName(), params.length);
				return null;
			}
		}
	}

	/**
	 * 优先级比较器，用于对组件元数据按优先级降序排序
	 * 优先级值越高，排序越靠前（优先级高的排在前面）
	 */
	private static class PriorityComparator implements Comparator<Binding> {
		@Override
		public int compare(Binding b1, Binding b2) {
			// 优先级值越高，排序越靠前（降序）
			return b2.priority - b1.priority;
		}
	}
}
