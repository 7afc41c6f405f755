// Stand-in for the maker's portrait segmentation server: hands out its client.
package stark.common.apis;

public class ApiManager {
    private static final HumanApi sHumanApi = new HumanApi();

    public static HumanApi humanApi() {
        return sHumanApi;
    }
}
