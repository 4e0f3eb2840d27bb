/*
 * Holds one daily entry: an id, an image resource and two texts.
 */
package flc.ast.bean;

public class MyDayEnBean {

    public int id;
    public int imageRes;
    public String enText;
    public String cnText;

    public MyDayEnBean(int id, int imageRes, String enText, String cnText) {
        this.id = id;
        this.imageRes = imageRes;
        this.enText = enText;
        this.cnText = cnText;
    }
}
