/*
 * Lists the filter choices, from no filter to named filter looks.
 */
package com.misatix.sikeplus.bean.video;

public enum MagicFilterType {
    NONE,WARM,ANTIQUE,COOL,BRANNAN,FREUD,HEFE,HUDSON,INKWELL,N1977,NASHVILLE
}
