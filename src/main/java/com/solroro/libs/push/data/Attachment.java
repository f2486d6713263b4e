package com.solroro.libs.push.data;

import java.io.Serializable;

/**
 * One attached file of a DataPackage. The parser writes the file under the cache folder and keeps
 * its path, byte length and MIME type; the serializer reads the file back from path.
 */
public class Attachment implements Serializable {
    public String name;
    public String description;
    public String serialKey;
    public String title;
    public String path;
    public String mime;
    public int length;
}
