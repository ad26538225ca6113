package bsc.api.modules.metainfo.commands;

/**
 * Fetch the MetaInfos of a meta id
 */
public class GetExtendedMetaInfosCommand extends AMetaInfoCommand {

    private static final long serialVersionUID = 3176746515874622348L;

    public GetExtendedMetaInfosCommand(String metaID) {
        super(metaID);
    }

}
