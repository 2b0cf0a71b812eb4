package com.drabedex.app.teacher.campaign.widget;

import java.util.List;

/** Image upload callbacks. */
public class FileUploadManager {
    public interface UploadFileComplete {
        /** Server URLs of the uploaded files, in the order given. */
        void complete(List<String> urls);
    }
}
