/*
 * Read-only level record: a name and an int experience range.
 */
package online.melvelor.worker.bean;

/**
 * One worker level: the experience from ruleBegin (inclusive) to ruleEnd (exclusive).
 */
public class LevelRuleBean {

    private String name;
    private int ruleBegin;
    /**
     * With ruleBegin 100 and ruleEnd 200, experience 199 is in this level and 200 is not.
     */
    private int ruleEnd;

    public String getName() {
        return name;
    }

    public int getRuleBegin() {
        return ruleBegin;
    }

    public int getRuleEnd() {
        return ruleEnd;
    }
}
