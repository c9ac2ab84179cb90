/*
 * Checks whether a permission mask contains every bit of the stored authority value.
 */
package online.melvelor.worker.utils;

//权限位运算工具类
public class PermissionUtils {
    int value;
    public PermissionUtils(Integer authority) {
        this.value = authority;
    }

    /**
     * 权限位运算
     *
     * @param permission 权限
     */
    public boolean hasAuthority(int permission) {
        // With value 6, permission 7 gives 6 and returns true, while permission 4 gives 4 and
        // returns false.
        return (permission & value) == value;
    }
}
