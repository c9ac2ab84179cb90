package online.melvelor.worker.bean;

/**
 * One asset system tag.
 */
public class AssetTag {
}
