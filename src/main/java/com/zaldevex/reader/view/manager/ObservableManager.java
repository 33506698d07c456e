/*
 * A single shared instance maps string keys to sets of callback functions. Registration and
 * removal are synchronized. notify works on a copy of one key's set and returns the result of the
 * last observer it calls. Because the instance is raw-typed, callers get unchecked Param and
 * Result types.
 */
package com.zaldevex.reader.view.manager;

import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.inter.ObservableIterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * One registry of observers by key; notify calls each observer of the key.
 */
public class ObservableManager<Param, Result> implements ObservableIterface<Function, Param, Result> {

    /**
     * Raw type, so every caller shares the same map regardless of the generic arguments it
     * expects.
     */
    private static final ObservableManager instance = new ObservableManager();

    private final Map<String, Set<Function>> observers = new HashMap<>();

    public static ObservableManager newInstance() {
        return instance;
    }

    @Override
    public synchronized void registerObserver(String type, Function o) {
        Set<Function> set = observers.get(type);
        if (set == null) {
            set = new HashSet<>();
            observers.put(type, set);
        }
        set.add(o);
    }

    @Override
    public synchronized void removeObserver(Function o) {
        // Removes the observer from every key but leaves empty sets in the map.
        for (Set<Function> set : observers.values()) {
            set.remove(o);
        }
    }

    @Override
    public synchronized void removeObserver(String o) {
        observers.remove(o);
    }

    @Override
    public synchronized void removeObserver(String type, Function o) {
        Set<Function> set = observers.get(type);
        if (set != null) {
            set.remove(o);
        }
    }

    @Override
    public synchronized void clear() {
        observers.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Result notify(String type, Param... p) {
        Result result = null;
        Set<Function> set = getObserver(type);
        for (Iterator<Function> it = set.iterator(); it.hasNext(); ) {
            result = (Result) it.next().function(p);
        }
        return result;
    }

    @Override
    public synchronized Set<Function> getObserver(String type) {
        Set<Function> set = observers.get(type);
        // A missing key gives a new empty set and existing sets are copied, so callers never hold
        // the live set.
        return set == null ? new HashSet<Function>() : new HashSet<>(set);
    }
}
