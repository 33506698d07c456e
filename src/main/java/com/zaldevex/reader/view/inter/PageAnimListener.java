/*
 * Declares one callback that receives a touch point as integer x and y.
 */
package com.zaldevex.reader.view.inter;

public interface PageAnimListener {

	public void setTouchPoint(int x,int y);
	
}
