// Build step run by gmavenplus (pom.xml): unpacks the AARs that maven-dependency-plugin copied,
// rewrites the support-library AARs to androidx with Jetifier, puts their classes where javac and
// surefire see them, and runs Debian's aapt to make R and the resources APK for Robolectric.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def unpacked = new File(target, 'aar-unpacked')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def frameworkRes = project.properties['framework.res']

def unzip = { File zip, File into, Closure<Boolean> keep ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !keep(e.name)) return
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

def jetify = { File aar ->
    def out = new File(target, 'aar-jetified/' + aar.name)
    if (!out.exists() || out.lastModified() < aar.lastModified()) {
        out.parentFile.mkdirs()
        def processor = Processor.getField('Companion').get(null).createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
        processor.transform([new FileMapping(aar, out)] as Set, false)
    }
    out
}

def rewriteRes = { File res ->
    res.eachDir { d -> if (d.name =~ /-v[34]\d(\b|-|$)/) d.deleteDir() }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def orig = text
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/<id\s+name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
            text = text.replaceAll(/<id\s+name=("[^"]*")\s*>\s*<\/id>/, '<item type="id" name=$1/>')
            text = text.replaceAll(/<attr\s[^>]*name="android:[^>]*>/) { String a -> a.replaceAll(/\s+format="[^"]*"/, '') }
            text = text.replaceAll(/<dimen\s+name=("[^"]*")>([^<]*%)<\/dimen>/,
                    '<item type="dimen" format="fraction" name=$1>$2</item>')
        }
        if (f.parentFile.name.startsWith('layout')) {
            text = text.replace('"@id/', '"@+id/')
        }
        if (text != orig) f.setText(text, 'UTF-8')
    }
}

def resDirs = []
def extraPackages = []
(aarDir.listFiles() ?: []).findAll { it.name.endsWith('.aar') }.sort { it.name }.each { File aar ->
    def name = aar.name - '.aar'
    def into = new File(unpacked, name)
    def marker = new File(into, '.done')
    if (!marker.exists() || marker.lastModified() < aar.lastModified()) {
        into.deleteDir()
        def src = (name.contains('caldroid') || name.contains('ucrop')) ? jetify(aar) : aar
        unzip(src, into) { true }
        if (new File(into, 'res').isDirectory()) rewriteRes(new File(into, 'res'))
        marker.text = ''
    }
    def dest = name.startsWith('androidx.test') ? testClasses : classes
    def jars = [new File(into, 'classes.jar')] + (new File(into, 'libs').listFiles()?.toList() ?: [])
    jars.findAll { it.name.endsWith('.jar') && it.exists() }.each { jar ->
        def stamp = new File(dest, ".unpacked-${name}-${jar.name}")
        if (!stamp.exists()) {
            unzip(jar, dest) { String n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') }
            stamp.parentFile.mkdirs()
            stamp.text = ''
        }
    }
    if (name.startsWith('androidx.test')) return
    def res = new File(into, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def rtxt = new File(into, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def manifest = new File(into, 'AndroidManifest.xml').getText('UTF-8')
        extraPackages << (manifest =~ /package="([^"]+)"/)[0][1]
    }
}

def appRes = new File(base, 'src/main/res')
appRes.mkdirs()
def rOut = new File(target, 'generated-sources/r')
rOut.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (extraPackages) cmd += ['--extra-packages', extraPackages.unique().join(':')]
cmd += ['-J', rOut.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed:\n' + err)
