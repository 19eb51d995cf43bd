/*
 * Turns a loosely typed object into one of four result objects, chosen by its integer "type" entry
 * and shaped by its "params" entry. Every failed check falls through to a new e_2: input that is
 * not a Map, a "type" that is not a number, an unknown type, or params of the wrong shape.
 */
package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class f {
	
	public int a;
	public int b;
	public int c;
	public int d;
	public int e;
	public int f;
	public int g;
	public int h;

	/**
	 * Stores the eight values in fields a to h in parameter order, with no range checks.
	 */
	public f(int minCount, int maxCount, int delaySeconds, int repeatCount, int priority, int limit,
						 int timeoutSeconds, int retryCount) {
		this.a = minCount;
		this.b = maxCount;
		this.c = delaySeconds;
		this.d = repeatCount;
		this.e = priority;
		this.f = limit;
		this.g = timeoutSeconds;
		this.h = retryCount;
	}

	public static e_2 a(Object obj) {
		if (!(obj instanceof Map)) {
			return new e_2();
		}
		Map<String, Object> map = (Map<String, Object>) obj;
		Object typeObj = map.get("type");
		Object paramsObj = map.get("params");
		if (!(typeObj instanceof Number)) {
			return new e_2();
		}
		// intValue truncates, so a type of 2.7 selects case 2 and a type of 0.9 falls to e_2.
		int type = ((Number) typeObj).intValue();
		switch (type) {
			case 1: // a single numeric parameter
				if (paramsObj instanceof Number) {
					return new a_2(((Number) paramsObj).intValue());
				}
				break;
			case 2: // a list of info event category names
				if (paramsObj instanceof List) {
					LinkedList<InfoEventCategory> categories = new LinkedList<InfoEventCategory>();
					for (Object o : (List)paramsObj) {
						if (o instanceof String) {
							// Non-string entries and names for which InfoEventCategory.a returns
							// null are skipped. A list where every entry is skipped leaves
							// categories empty, so it yields e_2 rather than c_2.
							InfoEventCategory category = InfoEventCategory.a((String)o);
							if (category != null) {
								categories.add(category);
							}
						}
					}
					if (categories.size() > 0) {
						return new c_2(categories);
					}
				}
				break;
			case 3: // an action name with string extras
				if (paramsObj instanceof Map) {
					Map<String, Object> paramsMap = (Map<String, Object>) paramsObj;
					Object intentActionObj = paramsMap.get("action");
					if (intentActionObj instanceof String) {
						String intentAction = (String)intentActionObj;
						HashMap<String, String> intentExtras = new HashMap<String, String>();
						Object intentExtrasObj = paramsMap.get("extras");
						if (intentExtrasObj instanceof  Map) {
							// Non-string keys are dropped, and every value becomes text through
							// String.valueOf, so 5 becomes "5" and null becomes "null".
							Map<Object, Object> intentExtrasMap = (Map<Object, Object>)intentExtrasObj;
							for (Map.Entry<Object, Object> entry : intentExtrasMap.entrySet()) {
								Object key = entry.getKey();
								if (key instanceof String) {
									intentExtras.put((String) key, String.valueOf(entry.getValue()));
								}
							}
						}
						// A missing or non-map "extras" still yields b_2 with an empty map; only a
						// non-string "action" falls through.
						return new b_2(intentAction, intentExtras);
					}
				}
				break;
		}
		return new e_2();
	}
}
