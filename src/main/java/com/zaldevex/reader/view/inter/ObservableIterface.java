/*
 * Declares an observer registry keyed by string type. Observers of type T are added under a type
 * and removed by observer, by type, or by both. notify passes P values and returns R.
 */
package com.zaldevex.reader.view.inter;

import java.util.Set;

public interface ObservableIterface<T,P,R> {

	 void registerObserver(String type,T o);

	    void removeObserver(T o);

	    void removeObserver(String o);
	    
	    void removeObserver(String type,T o);
	    
	    void clear();

	    R notify(String type, P... p);
	    
		Set<T> getObserver(String type);
}
