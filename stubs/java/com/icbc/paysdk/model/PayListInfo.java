// Stand-in for the ICBC pay SDK (com.icbc.paysdk), which no registry here serves: only the members this app calls.
package com.icbc.paysdk.model;

import java.util.Date;
import java.util.List;

/** The pay modes offered, as parsed from the SDK's pay information: the check date and the mode codes. */
public class PayListInfo {
    public Date checkDate;
    public List<Integer> payList;
}
