#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies for a plain Maven build.

Why: Google's POMs name AAR dependencies without <type>aar</type> (Maven then looks for a .jar
that does not exist) and pin sibling modules with exact ranges like [1.7.6] that clash under
Maven's nearest-wins mediation. This tool lets Maven collect the graph (POMs only), picks the
HIGHEST requested version of every group:artifact (as Gradle does), repeats until stable, and
prints a flat <dependency> list with the right <type> and a *:* exclusion on each entry, to be
pasted between the GENERATED markers of pom.xml.

Usage: tools/flatten-deps.py deps.txt > flat.xml
deps.txt: one 'group:artifact:version[:type]' per line (# comments allowed);
'-group:artifact' leaves that artifact (and what only it brings) out of the graph.
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
TOKEN = re.compile(r"([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):(?:[\w.\-]+:)?([^:\s()]+):(compile|runtime|provided|test|system)")
QUAL = {"alpha": -5, "a": -5, "beta": -4, "b": -4, "milestone": -3, "m": -3, "rc": -2, "cr": -2,
        "snapshot": -1, "": 0, "ga": 0, "final": 0, "release": 0}

def vkey(v):
    """Sort key close to Maven's ComparableVersion: 1.1.0-beta02 < 1.1.0 < 1.1.0-jre < 1.1.1."""
    m = re.match(r"(\d+(?:\.\d+)*)(.*)", v)
    if not m:
        return [(0, -9, v)]
    nums = [int(x) for x in m.group(1).split(".")]
    while len(nums) > 1 and nums[-1] == 0:
        nums.pop()
    qual = [(1, int(t), "") if t.isdigit() else (0, QUAL.get(t.lower(), 1), t.lower())
            for t in re.findall(r"\d+|[a-zA-Z]+", m.group(2))]
    return [(1, n, "") for n in nums] + (qual or [(0, 0, "")])

AAR_SEEN = set()  # group:artifact that some POM names with <type>aar</type>
EXCLUDED = []  # 'group:artifact' lines written '-group:artifact' in deps.txt: left out of the graph

def read_seeds(path):
    seeds = []
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if line.startswith("-"):
            EXCLUDED.append(tuple(line[1:].split(":")[:2]))
        elif line:
            p = line.split(":")
            seeds.append((p[0], p[1], p[2], p[3] if len(p) > 3 else "jar"))
    return seeds

def dep(g, a, v, t, extra=""):
    ty = "" if t == "jar" else f"<type>{t}</type>"
    return f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}{extra}</dependency>"

def run_tree(seeds, picks, work):
    mgmt = "".join(dep(g, a, v, t) for (g, a), v in sorted(picks.items()) for t in ("jar", "aar"))
    excl = "".join(f"<exclusion><groupId>{g}</groupId><artifactId>{a}</artifactId></exclusion>" for g, a in EXCLUDED)
    excl = f"<exclusions>{excl}</exclusions>" if excl else ""
    deps = "".join(dep(g, a, picks.get((g, a), v), t, excl) for g, a, v, t in seeds)
    open(os.path.join(work, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>flatten</groupId><artifactId>flatten</artifactId><version>1</version>'
        f"<dependencyManagement><dependencies>{mgmt}</dependencies></dependencyManagement>"
        f"<dependencies>{deps}</dependencies></project>")
    out = os.path.join(work, "tree.txt")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(work, "pom.xml"), f"{DEP_PLUGIN}:tree",
                        "-Dverbose", "-DoutputFile=" + out], capture_output=True, text=True)
    if r.returncode != 0:
        # exact-range clash such as [1.7.6] vs 1.7.5: report every version named, the caller takes the highest
        if "Could not resolve version conflict" in r.stdout:
            return [(g, a, v.strip("[]").split(",")[0], False) for g, a, v in
                    re.findall(r"([\w.\-]+):([\w.\-]+):(?:jar|aar|pom|bundle):(\[[^\]\s]+\]|[^:\s,\]\[]+)", r.stdout)]
        # an exact version that is not served ([1.5.0]): take the nearest served one above it
        m = re.search(r"No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([^\],]+)\]", r.stdout)
        if m:
            g, a, v = m.groups()
            up = [x for x in served(g, a) if vkey(x) >= vkey(v)]
            if up:
                return [(g, a, min(up, key=vkey), False)]
            sys.exit(f"{g}:{a}: no served version at or above {v}")
        sys.exit("mvn failed:\n" + r.stdout[-4000:] + r.stderr[-2000:])

    nodes = []
    for line in open(out):
        for m in TOKEN.finditer(line):
            nodes.append((m.group(1), m.group(2), m.group(4), m.start() == 0 or line[m.start() - 1] != "("))
            if m.group(3) == "aar":
                AAR_SEEN.add((m.group(1), m.group(2)))
    return nodes

def served(g, a):
    """Release versions listed in the repository metadata that Maven just downloaded."""
    d = os.path.join(M2, *g.split("."), a)
    out = []
    for f in os.listdir(d) if os.path.isdir(d) else []:
        if f.startswith("maven-metadata") and f.endswith(".xml"):
            out += re.findall(r"<version>([^<]+)</version>", open(os.path.join(d, f)).read())
    return [v for v in set(out) if not re.search(r"(?i)alpha|beta|rc|snapshot|dev", v)]

def packaging(g, a, v):
    pom = os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")
    try:
        m = re.search(r"<packaging>\s*([\w-]+)\s*</packaging>", open(pom, encoding="utf-8", errors="replace").read())
    except OSError:
        return "jar"
    return m.group(1) if m and m.group(1) in ("aar", "pom") else "jar"

MGMT = re.compile(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>([^<$\[\](),]+)</version>")

def constraints(g, a, v):
    """Gradle 'constraints' that Google publishes as <dependencyManagement> in each POM
    (they keep e.g. all of androidx.lifecycle, or ui and ui-android, at one version)."""
    pom = os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")
    try:
        text = open(pom, encoding="utf-8", errors="replace").read()
    except OSError:
        return []
    m = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", text, re.S)
    return MGMT.findall(m.group(1)) if m else []

def main():
    seeds = read_seeds(sys.argv[1])
    picks = {}
    with tempfile.TemporaryDirectory() as work:
        for _ in range(12):
            nodes = run_tree(seeds, picks, work)
            new = dict(picks)
            for g, a, v, _live in nodes:
                if "[" in v or "(" in v or "," in v:
                    continue
                cur = new.get((g, a))
                if cur is None or vkey(v) > vkey(cur):
                    new[(g, a)] = v
            seen = {(g, a) for g, a, _v, _l in nodes}
            for (g, a) in sorted(seen):
                if (g, a) in new:
                    for cg, ca, cv in constraints(g, a, new[(g, a)]):
                        # a constraint on a multiplatform root also holds for its -android/-jvm part
                        for cand in ((cg, ca), (cg, ca + "-android"), (cg, ca + "-jvm")):
                            if cand in seen and vkey(cv) > vkey(new.get(cand, "0")):
                                new[cand] = cv
            if new == picks:
                if not any(l for _g, _a, _v, l in nodes):
                    sys.exit("Maven could not collect the graph and no version change helps; run mvn dependency:tree on a pom with deps.txt to see why")
                break
            picks = new
        else:
            sys.exit("did not converge")
        live = sorted({(g, a) for g, a, v, l in nodes if l})
    missing = [f"{g}:{a}:{picks[(g, a)]}" for g, a in live
               if not os.path.exists(os.path.join(M2, *g.split("."), a, picks[(g, a)], f"{a}-{picks[(g, a)]}.pom"))]
    if missing:
        sys.exit("not served (no POM); name a served version of these in deps.txt:\n  " + "\n  ".join(missing))
    excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    seed_type = {(g, a): t for g, a, _v, t in seeds}
    lines = []
    for g, a in live:
        v = picks[(g, a)]
        # the type: as deps.txt says; else aar if any POM asked for an aar; else the POM's packaging
        # (some POMs say 'pom' although an .aar is published, e.g. dotsindicator 4.3)
        t = seed_type.get((g, a)) or ("aar" if (g, a) in AAR_SEEN else packaging(g, a, v))
        if t == "pom":
            continue  # nothing to put on a class path (e.g. kotlin-stdlib-common 2.x)
        lines.append("    " + dep(g, a, v, t, excl))
    print(f"    <!-- GENERATED by tools/flatten-deps.py from deps.txt: {len(lines)} artifacts -->")
    print("\n".join(lines))

main()
