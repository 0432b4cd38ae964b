package cm.logic.update;

import c.h.b.b;

public class AppUpdateProvider extends b {
}
