/*
 * Read-only contract document. fileSuffix is kept separately from fileName, so the file type can
 * be checked without parsing the name.
 */
package online.melvelor.worker.bean;

/**
 * One document of a contract.
 */
public class ContractDocListBean {

    private int id;
    private String fileName;
    private String filePath;
    private String fileSuffix;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
