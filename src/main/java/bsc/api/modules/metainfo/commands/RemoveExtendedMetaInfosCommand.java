package bsc.api.modules.metainfo.commands;

/**
 * Removes the extended meta infos of a meta ID.
 */
public class RemoveExtendedMetaInfosCommand extends AMetaInfoCommand {

	private static final long serialVersionUID = 3977152430548447983L;

	public RemoveExtendedMetaInfosCommand(String metaID) {
		super(metaID);
	}
}
