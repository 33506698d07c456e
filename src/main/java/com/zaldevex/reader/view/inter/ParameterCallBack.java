/*
 * Declares a single callback that takes one string argument named method.
 */
package com.zaldevex.reader.view.inter;

public interface ParameterCallBack {

	void commonUrlParameter(String method);

}
