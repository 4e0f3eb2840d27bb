/*
 * One translation entry, stored in preferences as part of a JSON list. It holds an id, an optional
 * photo path, the source and translated text, the language pair, two flags and a type number; type
 * 2 marks a photo entry.
 */
package flc.ast.bean;

import stark.common.other.LanCode;

public class PhotoTranBean {

    public String id;
    public String imgPath;
    public String source;
    public String result;
    public LanCode fromLan;
    public LanCode toLan;
    public boolean selected;
    public boolean collected;
    public int type;

    public PhotoTranBean(String id, String imgPath, String source, String result, LanCode fromLan, LanCode toLan,
                         boolean selected, boolean collected, int type) {
        this.id = id;
        this.imgPath = imgPath;
        this.source = source;
        this.result = result;
        this.fromLan = fromLan;
        this.toLan = toLan;
        this.selected = selected;
        this.collected = collected;
        this.type = type;
    }
}
