/*
 * Turns XML text into form data objects: parseItemSchema builds Indicator records with their
 * IndicatorEnum options attached, and parseItemData builds ItemData records keyed by indicator ID.
 * Both pass the input through FXmlUtil.escapeCharacterXml, pull-parse the result, and for each
 * matching start tag call bindField once per declared field of the target class. bindField copies
 * the attribute of the same name into the object through its setter. Parse and I/O errors are
 * printed, and whatever was collected before the error is returned.
 */
package com.solroro.libs.form.data;

import android.text.TextUtils;
import android.util.Xml;

import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FXmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FromDataParse {

	private static String TAG = "FromDataParse";

	/**
	 * 解析 指标数据元信息
	 * 
	 * @param itemSchema
	 *            XML文本
	 * @return {@link Indicator} 列表
	 */
	public static List<Indicator> parseItemSchema(String itemSchema) {
		String result = FXmlUtil.escapeCharacterXml(itemSchema);
		FLog.w(TAG, "解析Schema:" + result);
		List<Indicator> indicators = new ArrayList<Indicator>();
		if (TextUtils.isEmpty(result)) {
			return indicators;
		}
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(new StringReader(result));
			int eventType = parser.getEventType();
			// The field arrays are fetched once, outside the loop, and reused for every tag of
			// that kind.
			Field[] indictorFields = Indicator.class.getDeclaredFields();
			Field[] enumFields = IndicatorEnum.class.getDeclaredFields();
			Indicator indicator = null;
			IndicatorEnum indicatorEnum = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Only the tag name decides the record type and nesting is ignored, so an
					// IndicatorEnum is linked by its IndicatorID attribute, not by where it sits
					// in the document.
					if (parser.getName().equals("Indicator")) {
						indicator = new Indicator();
						for (Field f : indictorFields) {
							bindField(indicator, f, parser);
						}
						indicators.add(indicator);
					} else if (parser.getName().equals("IndicatorEnum")) {
						indicatorEnum = new IndicatorEnum();
						for (Field f : enumFields) {
							bindField(indicatorEnum, f, parser);
						}
						// 挂到第一个ID相同的指标下
						for (Indicator _indicator : indicators) {
							if (indicatorEnum.getIndicatorID().equals(_indicator.getIndicatorID())) {
								if (_indicator.getEnumList() == null) {
									_indicator.setEnumList(new ArrayList<IndicatorEnum>());
								}
								_indicator.getEnumList().add(indicatorEnum);
								break;
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return indicators;
	}

	/**
	 * 解析 指标输入结果
	 * 
	 * @param itemData
	 *            XML文本
	 * @return 以指标ID为键的 {@link ItemData}
	 */
	public static Map<String, ItemData> parseItemData(String itemData) {
		String result = FXmlUtil.escapeCharacterXml(itemData);
		Map<String, ItemData> itemDatas = new HashMap<String, ItemData>();
		if (TextUtils.isEmpty(result)) {
			return itemDatas;
		}
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(new StringReader(result));
			int eventType = parser.getEventType();
			Field[] fields = ItemData.class.getDeclaredFields();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Any start tag with a non-empty IndicatorID attribute becomes an entry
					// whatever its name, and a tag without it, such as a root, is skipped. A
					// repeated ID replaces the earlier entry in the map, so the last one wins.
					String indicatorID = parser.getAttributeValue(FormConstant.FORM_XML_NAMESPACE, "IndicatorID");
					if (!TextUtils.isEmpty(indicatorID)) {
						FLog.w(parser.getName() + "开始标签：" + indicatorID);
						ItemData itemDataObj = new ItemData();
						for (Field f : fields) {
							bindField(itemDataObj, f, parser);
						}
						FLog.i(indicatorID + ":   ItemData：" + itemDataObj);
						itemDatas.put(indicatorID, itemDataObj);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return itemDatas;
	}

	/**
	 * Derives the setter name from the field name (field IndicatorID gives setIndicatorID,
	 * enumList gives setEnumList) and looks it up with the field's exact type. It then passes the
	 * attribute named exactly like the field, and XmlPullParser returns null for an absent
	 * attribute, so a missing attribute reaches the setter as null.
	 */
	private static void bindField(Object obj, Field f, XmlPullParser parser) {
		// 动态注入
		try {
			String setName = "set" + f.getName().substring(0, 1).toUpperCase() + f.getName().substring(1);
			Method setMethod = obj.getClass().getDeclaredMethod(setName, f.getType());
			setMethod.setAccessible(true);
			setMethod.invoke(obj, parser.getAttributeValue(FormConstant.FORM_XML_NAMESPACE, f.getName()));
		} catch (NoSuchMethodException e) {
			// 没有setter的字段跳过
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

}
