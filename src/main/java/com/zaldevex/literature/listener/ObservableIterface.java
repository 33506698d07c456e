package com.zaldevex.literature.listener;

import java.util.Set;

/**
 * 类描述：  观察者的订阅、取消与通知
 */
public interface ObservableIterface<T, P, R> {

	// 注册观察者 ， 订阅
	void registerObserver(String key,T t);

	// 移除观察者
	void removeObserver(String key);
	void removeObserver(T t);
	void removeObserver(String key,T t);

	// 获取观察者集合
	Set<T> getObserver(String key);

	// 通知观察者更新
	R notify(String key,P... params);


	// 清空资源
	void clear();

}
