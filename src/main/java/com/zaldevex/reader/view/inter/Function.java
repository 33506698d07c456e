/*
 * Declares a generic callback that takes any number of Param values and returns a Result.
 */
package com.zaldevex.reader.view.inter;

public interface Function<Result, Param> {


	Result function(Param... params);

}
