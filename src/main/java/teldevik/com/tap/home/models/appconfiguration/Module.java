package teldevik.com.tap.home.models.appconfiguration;

/**
 * A module the brand has switched on (order online, events, gallery, ...), in the order the
 * configuration lists them.
 */
public class Module {
    public Integer moduleId;
    private String moduleName;

    public Module(Integer moduleId, String moduleName) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
