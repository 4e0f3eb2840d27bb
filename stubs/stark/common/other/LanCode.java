// Stand-in for the app framework's language codes.
package stark.common.other;

public enum LanCode {
    ZH("中文"), EN("英语"), JA("日语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
