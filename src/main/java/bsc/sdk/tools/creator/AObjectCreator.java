package bsc.sdk.tools.creator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

/**
 * Creates objects without calling their constructors and finds the classes of a package, in the
 * way the running platform allows: on Android from the app's dex file (the platform names the
 * apk), on a Java VM through sun.misc.Unsafe and the class loader's folders and jars.
 */
public abstract class AObjectCreator
{
	private static final Logger logger = LoggerFactory.getLogger(AObjectCreator.class);

	public abstract Class<?>[] getClasses(String packageName, boolean recursive);

	public abstract <T> T newInstance(Class<T> clazz) throws Exception;

	/**
	 * @param platform the VM vendor, or the path of the app's apk on Android
	 * @return the creator for that platform; one that always throws when none can be built
	 */
	public static AObjectCreator create(String platform)
	{
		if (platform != null)
		{
			try
			{
				final ClassLoader classLoader = AObjectCreator.class.getClassLoader();

				if (platform.contains("apk"))
				{
					return createDexCreator(platform, classLoader);
				}

				Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
				Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
				unsafeField.setAccessible(true);
				final Object unsafe = unsafeField.get(null);
				final Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);

				return new AObjectCreator()
				{
					@Override
					@SuppressWarnings("unchecked")
					public <T> T newInstance(Class<T> clazz) throws Exception
					{
						return (T) allocateInstance.invoke(unsafe, clazz);
					}

					@Override
					public Class<?>[] getClasses(String packageName, boolean recursive)
					{
						List<Class<?>> result = new ArrayList<>();
						try
						{
							Enumeration<URL> urls = classLoader.getResources(packageName.replace('.', '/'));
							while (urls.hasMoreElements())
							{
								URL url = urls.nextElement();
								if ("jar".equals(url.getProtocol()))
								{
									findClasses(url, packageName, recursive, result);
								}
								else
								{
									findClasses(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, recursive, result);
								}
							}
						}
						catch (Exception e)
						{
							logger.error(e.getMessage(), e);
						}
						return result.toArray(new Class[0]);
					}
				};
			}
			catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
		}

		return new AObjectCreator()
		{
			@Override
			public <T> T newInstance(Class<T> clazz)
			{
				throw new UnsupportedOperationException("Unable to create an object of class " + clazz);
			}

			@Override
			public Class<?>[] getClasses(String packageName, boolean recursive)
			{
				throw new IllegalArgumentException("Unable to get classes of UNKNOWN platform.");
			}
		};
	}

	private static AObjectCreator createDexCreator(String apkPath, final ClassLoader classLoader) throws Exception
	{
		Class<?> dexFileClass = classLoader.loadClass("dalvik.system.DexFile");
		Constructor<?> dexFileConstructor = dexFileClass.getConstructor(String.class);
		final Object dexFile = dexFileConstructor.newInstance(apkPath);
		final Method entries = dexFileClass.getMethod("entries");

		Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
		getConstructorId.setAccessible(true);
		final long constructorId = (Long) getConstructorId.invoke(null, Object.class);
		final Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, long.class);
		newInstance.setAccessible(true);

		return new AObjectCreator()
		{
			@Override
			@SuppressWarnings("unchecked")
			public <T> T newInstance(Class<T> clazz) throws Exception
			{
				return (T) newInstance.invoke(null, clazz, constructorId);
			}

			@Override
			@SuppressWarnings("unchecked")
			public Class<?>[] getClasses(String packageName, boolean recursive)
			{
				List<Class<?>> classes = new ArrayList<>();
				try
				{
					Enumeration<String> names = (Enumeration<String>) entries.invoke(dexFile);
					while (names.hasMoreElements())
					{
						String className = names.nextElement();
						if (className.startsWith(packageName + ".")
								&& (recursive || className.lastIndexOf('.') == packageName.length()))
						{
							classes.add(classLoader.loadClass(className));
						}
					}
				}
				catch (Exception e)
				{
					logger.error(e.getMessage(), e);
				}
				return classes.toArray(new Class[0]);
			}
		};
	}

	private static void findClasses(URL jarUrl, String packageName, boolean recursive, List<Class<?>> result) throws Exception
	{
		String path = packageName.replace('.', '/');
		JarURLConnection connection = (JarURLConnection) jarUrl.openConnection();
		Enumeration<JarEntry> entries = connection.getJarFile().entries();
		while (entries.hasMoreElements())
		{
			String name = entries.nextElement().getName();
			if (name.startsWith(path + "/") && name.endsWith(".class")
					&& (recursive || name.lastIndexOf('/') == path.length()))
			{
				addClass(name.substring(0, name.length() - 6).replace('/', '.'), result);
			}
		}
	}

	private static void findClasses(File folder, String packageName, boolean recursive, List<Class<?>> result)
	{
		File[] files = folder.listFiles();
		if (files == null)
		{
			return;
		}
		for (File file : files)
		{
			if (file.isDirectory())
			{
				if (recursive)
				{
					findClasses(file, packageName + "." + file.getName(), true, result);
				}
			}
			else if (file.getName().endsWith(".class"))
			{
				addClass(packageName + "." + file.getName().substring(0, file.getName().length() - 6), result);
			}
		}
	}

	private static void addClass(String className, List<Class<?>> result)
	{
		try
		{
			result.add(Class.forName(className));
		}
		catch (Throwable t)
		{
			logger.error("Exception: " + t.getClass().getName() + ", Message: " + t.getMessage(), t);
		}
	}
}
