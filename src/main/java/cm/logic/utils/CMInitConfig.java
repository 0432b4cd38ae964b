package cm.logic.utils;

/**
 * 初始化参数（由 Application.getInitConfig 提供）
 */
public class CMInitConfig {
    private final String mFlavorChannel;
    private final String mFlavorCampaign;

    public CMInitConfig(String flavorChannel, String flavorCampaign) {
        mFlavorChannel = flavorChannel;
        mFlavorCampaign = flavorCampaign;
    }

    public String getFlavorChannel() {
        return mFlavorChannel;
    }

    public String getFlavorCampaign() {
        return mFlavorCampaign;
    }
}
