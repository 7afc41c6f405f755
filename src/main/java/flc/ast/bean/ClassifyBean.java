package flc.ast.bean;

import java.util.List;

/**
 * One tab of assets/idPhoto.json: its name and its ID photo sizes.
 */
public class ClassifyBean {
    private String name;
    private List<SizeBean> list;

    public String getName() {
        return name;
    }

    public List<SizeBean> getList() {
        return list;
    }

    /** One ID photo size, in mm and in pixels. */
    public static class SizeBean {
        public String name;
        public int cyW;
        public int cyH;
        public int pixelW;
        public int pixelH;
    }
}
