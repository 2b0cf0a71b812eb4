/*
 * Plain mutable holder filled by DownLoadManager.addTask. Its download thread keeps adding to
 * downloadSize while listener callbacks on the main thread read the same object.
 */
package com.drabedex.app.teacher.zxiaotong3.downloadWithService.dbcontrol.bean;

/** One download: its id, address, target file and progress (bytes). */
public class SQLDownLoadInfo {
    private String taskID, url, fileName, filePath;
    /**
     * Both sizes are byte counts; fileSize is -1 when the response gives no length.
     */
    private long fileSize, downloadSize;

    public String getTaskID() { return taskID; }
    public void setTaskID(String taskID) { this.taskID = taskID; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getDownloadSize() { return downloadSize; }
    public void setDownloadSize(long downloadSize) { this.downloadSize = downloadSize; }
}
