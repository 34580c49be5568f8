package teldevik.com.tap.modules;

/**
 * The configured modules that have a screen in the app, by the module id of the configuration.
 */
public enum ModulesEnum {
    ORDER_ONLINE(1, "orderonline"),
    EVENTS(2, "events");

    private final Integer moduleId;
    private final String moduleName;

    ModulesEnum(Integer moduleId, String moduleName) {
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
