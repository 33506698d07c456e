/*
 * Generic callback taking any number of Param values and returning a Result.
 */
package com.zaldevex.literature.listener;

/**
 * 类描述： 函数式接口
 */
public interface Function<Result,Param> {
	Result function(Param... params);


}
