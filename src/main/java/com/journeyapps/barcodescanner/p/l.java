package com.journeyapps.barcodescanner.p;

import com.journeyapps.barcodescanner.n;

public interface l {
    void b(n result);
    void a(Exception e);
}
