package com.sysafen.pdfreader.data.imagetopdf;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * interface to provide easy accessor to pdf options
 */
@Keep
public interface PdfOption extends Serializable {

    /**
     * Both accessors return Integer rather than int, so either may be null.
     */
    Integer getTitle();

    Integer getBody();

}
