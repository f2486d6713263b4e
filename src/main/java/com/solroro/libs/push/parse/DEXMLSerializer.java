package com.solroro.libs.push.parse;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import com.solroro.libs.push.SDISRuntimeContext;
import com.solroro.libs.push.data.Attachment;
import com.solroro.libs.push.data.DataPackage;
import com.solroro.libs.push.data.DataTable;
import com.solroro.libs.push.data.Summary;
import com.solroro.libs.push.util.SDISFileTools;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

/**
 * DESC : DataPackage类型转XML格式
 */
public class DEXMLSerializer extends DEXMLBase {
	private String TAG = "DEXMLSerializer";

	@Override
	protected String tag() {
		return getClass().getName();
	}

	/**
	 * 将消息转为string
	 *
	 * @param dataPackage 反馈数据
	 * @return xml string
	 */
	public String serializeXml(DataPackage dataPackage) {
		// 使用XmlSerializer生成XML，一个字符串接着一个字符串输出
		XmlSerializer xmlSerializer = Xml.newSerializer();
		// Output builds up in memory; writer.toString() at the end is the only result, and every
		// failure path returns "" instead.
		StringWriter writer = new StringWriter();
		try {
			xmlSerializer.setOutput(writer);
		} catch (IOException e) {
			Log.e(tag(), "Generate XML fail - set writer");
			e.printStackTrace();
			return "";
		}

		// 设置根节点
		try {
			// Declares UTF-8 with standalone set to no; the root element wraps every section
			// written below.
			xmlSerializer.startDocument("UTF-8", false);
			xmlSerializer.startTag("", "DataExchange");
		} catch (IOException e) {
			Log.e(tag(), "Generate XML fail - set ROOT tag");
			e.printStackTrace();
			return "";
		}

		// 设置Head相关
		if (!setHead(xmlSerializer, SDISRuntimeContext.getInstance().sDeviceID, dataPackage.head.type, dataPackage.head.objects)) {
			// DataKey is filled from the runtime context's device ID rather than from head.key.
			Log.e(tag(), "Generate XML fail - set HEAD tag");
			return "";
		}

		// 设置Parameter相关
		if (!setPara(xmlSerializer, dataPackage.para)) {
			Log.e(tag(), "Generate XML fail - set PRAR tag");
			return "";
		}

		// 设置Summary相关
		if (null != dataPackage.summary) {
			// No Summary element is written when the package has none.
			if (!setSummary(xmlSerializer, dataPackage.summary)) {
				Log.e(tag(), "Generate XML fail - set SUMMARY tag");
				return "";
			}
		}

		// 设置Data相关
		if (!setDataContent(xmlSerializer, dataPackage.pageTotalCount, dataPackage.tables)) {
			// DataSource is always written, even when there are no tables, in which case it is an
			// empty element.
			Log.e(tag(), "Generate XML fail - set Data tag");
			return "";
		}

		// 设置附件
		if (dataPackage.attachments.size() > 0) {
			// The Attachments element is left out entirely when the list is empty.
			if (!setAttachments(xmlSerializer, dataPackage.attachments)) {
				Log.e(tag(), "Generate XML fail - set ATTACHMENTS tag");
				return "";
			}
		}

		// 设置根结束
		try {
			xmlSerializer.endTag("", "DataExchange");
			xmlSerializer.endDocument();
		} catch (IOException e) {
			Log.e(tag(), "Generate XML fail - set ROOT tag");
			e.printStackTrace();
			return "";
		}

		return writer.toString();
	}

	/**
	 * 设置消息头
	 *
	 * @param xmlSerializer xml对象
	 * @param deviceID      设备ID
	 * @param requestType   功能ID
	 * @param objects       数据对象
	 * @return 是否转换成功
	 */
	private boolean setHead(XmlSerializer xmlSerializer, String deviceID, String requestType, String objects) {
		// All three values must be non-null: isEmpty on null throws NullPointerException here,
		// outside the try, and it reaches the caller. An empty value makes serializeXml return "".
		if (deviceID.isEmpty() || requestType.isEmpty() || objects.isEmpty()) {
			return false;
		}

		try {
			xmlSerializer.startTag("", "Head");
			xmlSerializer.attribute("", "DataKey", deviceID);
			xmlSerializer.attribute("", "DEXType", requestType);
			xmlSerializer.attribute("", "DataObjects", objects);

			// 写入兼容版本和版本号
			if (!"1.7".isEmpty() && !"1.6".isEmpty()) {
				xmlSerializer.attribute("", "DEXVersion", "1.7");
				xmlSerializer.attribute("", "Version", "1.6");
			}

			// The time is stamped at serialization in yyyy-MM-dd HH:mm:ss.SSS with Latin digits
			// whatever the device's locale, and head.date is not used.
			xmlSerializer.attribute("", "DEXTime", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)).format(new Date()));
			xmlSerializer.endTag("", "Head");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 设置Parameters部分
	 *
	 * @param xmlSerializer 序列化对象
	 * @param para          para数据
	 * @return 是否成功
	 */
	private boolean setPara(XmlSerializer xmlSerializer, HashMap<String, String> para) {
		try {
			xmlSerializer.startTag("", "Para");
			// An empty map still yields an empty Para element, so the section is always present.
			if (para.size() <= 0) {
				xmlSerializer.endTag("", "Para");
				return true;
			}

			// 将Para区的各种参数填入交换数据包中
			Set<Map.Entry<String, String>> sets = para.entrySet();
			// Attributes follow HashMap iteration order, which is unspecified, so their order in
			// the output can differ between runs.
			for (Map.Entry<String, String> entry : sets) {
				// replace null to ""
				xmlSerializer.attribute("", TextUtils.isEmpty(entry.getKey()) ? "" : entry.getKey(),
						TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
			}
			xmlSerializer.endTag("", "Para");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 设置Summary部分
	 *
	 * @param xmlSerializer 序列化对象
	 * @param summary       summary对象
	 * @return 是否成功
	 */
	private boolean setSummary(XmlSerializer xmlSerializer, Summary summary) {
		try {
			xmlSerializer.startTag("", "Summary");
			// result and code are written as decimal text, which the parser reads back with
			// Integer.parseInt.
			xmlSerializer.attribute("", "DEXResult", String.valueOf(summary.result));
			xmlSerializer.attribute("", "StatusCode", String.valueOf(summary.code));
			// Summary "text" should be set empty when it's null
			xmlSerializer.text(null == summary.description ? "" : summary.description);
			xmlSerializer.endTag("", "Summary");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 设置DataContent部分
	 *
	 * @param xmlSerializer 序列化对象
	 * @param tables        data内容
	 * @return 是否成功
	 */
	private boolean setDataContent(XmlSerializer xmlSerializer, String pageTotalCount, ArrayList<DataTable> tables) {
		try {
			xmlSerializer.startTag("", "DataSource");

			// 根据页面查询结果设置数据总数
			if (pageTotalCount != null && !pageTotalCount.isEmpty()) {
				xmlSerializer.attribute("", "PagerTotalCount", pageTotalCount);
			}

			for (int index = 0; index < tables.size(); index++) {
				DataTable table = tables.get(index);
				// One table with no rows makes the whole DataSource, and so the whole message,
				// fail.
				if (!addDataTable(xmlSerializer, table.name, table.key, table.value)) {
					return false;
				}
			}

			xmlSerializer.endTag("", "DataSource");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 添加一个数据表
	 */
	private boolean addDataTable(XmlSerializer xmlSerializer, String tableName, String primaryKey,
								 ArrayList<HashMap<String, String>> dataSet) {
		try {
			// 数据为空时返回失败
			if (dataSet.size() <= 0) {
				return false;
			}

			xmlSerializer.startTag("", "Table");
			xmlSerializer.attribute("", "Name", tableName);
			xmlSerializer.attribute("", "Key", primaryKey); //设置主键
			// Columns come only from the first row's keys. Keys that appear only in later rows are
			// not written, and rows that lack a key get "" for it.
			HashMap<String, String> row = dataSet.get(0);
			String field = "";
			ArrayList<String> fieldSet = new ArrayList<>();

			for (Map.Entry<String, String> entry : row.entrySet()) {
				if (!field.isEmpty()) {
					field += "\u3084";
				}
				field += entry.getKey();
				fieldSet.add(entry.getKey());
			}
			xmlSerializer.startTag("", "Field");
			xmlSerializer.attribute("", "Value", field);
			xmlSerializer.endTag("", "Field");

			// Every row, including the first, is written against fieldSet.
			for (HashMap<String, String> values : dataSet) {
				// 添加该行的数据
				if (!addTableData(xmlSerializer, values, fieldSet)) {
					return false;
				}
			}
			xmlSerializer.endTag("", "Table");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 添加表内数据
	 */
	private boolean addTableData(XmlSerializer xmlSerializer, HashMap<String, String> values, ArrayList<String> fieldSet) {
		try {
			String valueStr = "";
			for (String field : fieldSet) {
				String str = values.get(field);
				if (null == str) {
					str = "";
				}
				valueStr += str;
				valueStr += "\u3084";
			}

			// 去掉末尾的分隔符
			valueStr = valueStr.substring(0, valueStr.lastIndexOf("\u3084"));
			xmlSerializer.startTag("", "D");
			xmlSerializer.attribute("", "V", valueStr);
			xmlSerializer.endTag("", "D");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 在data中封装attachments部分
	 */
	private boolean setAttachments(XmlSerializer xmlSerializer, ArrayList<Attachment> attachments) {
		try {
			// The first attachment that fails stops the loop and fails the message.
			xmlSerializer.startTag("", "Attachments");
			for (Attachment attachment : attachments) {
				if (!addAttachment(xmlSerializer, attachment)) {
					return false;
				}
			}
			xmlSerializer.endTag("", "Attachments");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 在attachments中封装一个attachment
	 */
	private boolean addAttachment(XmlSerializer xmlSerializer, Attachment attachment) {
		try {
			// Only attachment.path locates the data; the object's length and mime are not used,
			// and both are recomputed from the file.
			File file = new File(attachment.path);
			if (!file.exists()) {
				Log.e(tag(), "Attachment doesn't existed!" + attachment.path);
				return false;
			}
			// The file size is narrowed to int, and that same value sizes the read buffer below
			// and the Length attribute.
			int fileSize = Long.valueOf(SDISFileTools.getFileSize(file)).intValue();
			String mimeType = SDISFileTools.getMimeType(file);
			xmlSerializer.startTag("", "Attachment");
			xmlSerializer.attribute("", "Name", attachment.name);
			xmlSerializer.attribute("", "MIMEType", mimeType);
			xmlSerializer.attribute("", "Title", attachment.title);
			xmlSerializer.attribute("", "Descript", attachment.description);
			xmlSerializer.attribute("", "Length", String.valueOf(fileSize));
			xmlSerializer.attribute("", "SerialKey", attachment.serialKey);
			FileInputStream fiStream = new FileInputStream(file);
			DataInputStream diStream = new DataInputStream(fiStream);
			byte[] data = new byte[fileSize];
			// readFully reads exactly fileSize bytes, or throws EOFException, which is an
			// IOException, if the file is shorter.
			diStream.readFully(data, 0, fileSize);
			diStream.close();
			// Base64.DEFAULT inserts line breaks into the encoded text, and the whole file is held
			// in memory both as bytes and as text.
			String encodedImg = Base64.encodeToString(data, Base64.DEFAULT);
			xmlSerializer.text(encodedImg);
			xmlSerializer.endTag("", "Attachment");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
