package com.kwai.ksvideorendersdk;

import app.resources.ResourceIds;

public class R extends ResourceIds {
}
