/*
 * Downloads a PDF from a ready-made URL. It uses the file name given by the caller or, if there is
 * none, the last path segment of the URL.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.utils.StringUtil;

public class DirectLinkPdfDownloadCreatorImpl extends AbsDownloadCreaterImpl {

    private String mDirectUrl;
    private String mFileName;
    
    public DirectLinkPdfDownloadCreatorImpl(String directUrl) {
        mDirectUrl = directUrl;
    }

    public DirectLinkPdfDownloadCreatorImpl(String directUrl,String fileName) {
        mDirectUrl = directUrl;
        mFileName=fileName;
    }
    

    @Override
    public String getDownloadUrl() {
        return mDirectUrl;
    }

    @Override
    protected String getFileName() {
        if(StringUtil.isNullOrEmpty(mFileName)){
            return FileUtils.getFileName(mDirectUrl);
        }
        return mFileName;
    }
}
