/*
 * Models one area and its child areas for a picker, with both levels returning their name from
 * getPickerViewText as the label the picker library shows. The outer object owns the child list,
 * which getTwoLevelAreaList creates on first need and prefixes with an entry named by the caller
 * before returning it. The nested type repeats the outer fields but has no list of its own, so
 * nesting stops at two levels.
 */
package online.melvelor.worker.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class AreaAllAddress implements IPickerViewData {

    private int id;
    private int pid;
    private String name;
    private int haveChild;
    private String hierarchic;
    private String hierarchicName;
    private int areaLevel;

    /**
     * Null until setTwoLevelAreaList or getTwoLevelAreaList assigns it; only the getter creates an
     * empty list when none is present.
     */
    private ArrayList<AreaAllAddressTwo> twoLevelAreaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHierarchicName() {
        return hierarchicName;
    }

    public void setHierarchicName(String hierarchicName) {
        this.hierarchicName = hierarchicName;
    }

    public String getHierarchic() {
        return hierarchic;
    }

    public void setHierarchic(String hierarchic) {
        this.hierarchic = hierarchic;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHaveChild() {
        return haveChild;
    }

    public void setHaveChild(int haveChild) {
        this.haveChild = haveChild;
    }

    // Inserts a placeholder entry with id -1 at the head of the list on every call
    public ArrayList<AreaAllAddressTwo> getTwoLevelAreaList(String name) {
        AreaAllAddressTwo areaC=new AreaAllAddressTwo();
        areaC.setName(name);
        // Apart from its name and id, the marker keeps default values: its other ints read 0 and
        // its strings null, so the id is what sets it apart from real entries.
        areaC.setId(-1);
        if(twoLevelAreaList==null){
            twoLevelAreaList=new ArrayList<>();
        }
        // Index 0 pushes existing entries right: [A, B] with name X becomes [X, A, B], and a
        // second call gives [X, X, A, B]. The stored list itself is returned, so changes the
        // caller makes to it show up in this object.
        twoLevelAreaList.add(0,areaC);
        return twoLevelAreaList;
    }

    public void setTwoLevelAreaList(ArrayList<AreaAllAddressTwo> twoLevelAreaList) {
        this.twoLevelAreaList = twoLevelAreaList;
    }

    /**
     * Non-static, so every instance is bound to an enclosing AreaAllAddress; outside this class
     * one must be created as outer.new AreaAllAddressTwo().
     */
    public class AreaAllAddressTwo implements IPickerViewData{

        private int id;
        private int pid;
        private String name;
        private int haveChild;
        private String hierarchic;
        private String hierarchicName;
        private int areaLevel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHierarchicName() {
            return hierarchicName;
        }

        public void setHierarchicName(String hierarchicName) {
            this.hierarchicName = hierarchicName;
        }

        public String getHierarchic() {
            return hierarchic;
        }

        public void setHierarchic(String hierarchic) {
            this.hierarchic = hierarchic;
        }

        public int getAreaLevel() {
            return areaLevel;
        }

        public void setAreaLevel(int areaLevel) {
            this.areaLevel = areaLevel;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHaveChild() {
            return haveChild;
        }

        public void setHaveChild(int haveChild) {
            this.haveChild = haveChild;
        }


        @Override
        public String getPickerViewText() {
            return name;
        }
    }


    @Override
    public String getPickerViewText() {
        return name;
    }

}
