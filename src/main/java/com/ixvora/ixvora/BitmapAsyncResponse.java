package com.ixvora.ixvora;

import android.graphics.Bitmap;

public interface BitmapAsyncResponse {
    void processFinish(Bitmap output);
}
