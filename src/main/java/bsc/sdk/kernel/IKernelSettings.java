package bsc.sdk.kernel;

import java.util.Collection;
import java.util.Map;

/**
 * 设置设施
 */
public interface IKernelSettings {

	/**
	 * 检查设置是否存在
	 *
	 * @param key
	 *            配置键
	 * @return true：存在，false：不存在
	 */
	public boolean contains(final String key);

	/**
	 * 导出所有设置
	 */
	public boolean exportSettings();

	/**
	 * 导出指定键的设置
	 */
	public boolean exportSettings(String... keys);

	/**
	 * 检索所有配置
	 */
	public Map<String, String> getAllSettings();

	/**
	 * 检索特定的设置
	 */
	public String getSetting(final String key);

	/**
	 * 检索指定键的设置
	 */
	public Map<String, String> getSettings(String... keys);

	/**
	 * 导入所有设置
	 */
	public boolean importSettings();

	/**
	 * 导入指定键的设置
	 */
	public boolean importSettings(String... keys);

	/**
	 * 初始化设置系统
	 */
	public void init();

	/**
	 * 添加设置
	 */
	public void put(String key, String value);

	/**
	 * 添加设置
	 */
	public void putAll(Map<String, String> settings);

	/**
	 * 删除设置
	 */
	public void remove(String key);

	/**
	 * 删除设置
	 */
	public void removeAll(Collection<String> keys);

	/**
	 * 关闭，执行一些处理，并关闭设置系统
	 */
	public void shutdown();

}
