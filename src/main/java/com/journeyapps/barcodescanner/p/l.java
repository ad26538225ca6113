package com.journeyapps.barcodescanner.p;

import com.journeyapps.barcodescanner.SourceData;

public interface l {
    void b(SourceData result);
    void a(Exception e);
}
