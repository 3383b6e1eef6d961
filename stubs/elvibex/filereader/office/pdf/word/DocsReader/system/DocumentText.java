// Stands in for the office engine's readers (elvibex.filereader.office.pdf.word.DocsReader):
// the reading is handed to Apache POI (docx, xlsx/xls, pptx), a txt file is read plainly.
// This class holds the text of a document split into pages; it touches no Android class.
package elvibex.filereader.office.pdf.word.DocsReader.system;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFGroupShape;
import org.apache.poi.xslf.usermodel.XSLFNotes;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableCell;
import org.apache.poi.xslf.usermodel.XSLFTableRow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

/** A document's text in pages: fixed-size pages for Word and text, one page a sheet or slide. */
final class DocumentText {

    /** Kinds, as the viewer numbers them: Word and text, spreadsheet, presentation. */
    static final int WORD = 0;
    static final int SHEET = 1;
    static final int SLIDES = 2;

    /** A Word or text page holds this many lines of at most COLUMNS characters. */
    static final int LINES_PER_PAGE = 50;
    static final int COLUMNS = 80;

    final int type;
    final List<String> pages;
    /** The notes of each slide ("" when a slide has none); empty for other kinds. */
    final List<String> notes;

    private DocumentText(int type, List<String> pages, List<String> notes) {
        this.type = type;
        if (pages.isEmpty()) {
            pages.add("");
            if (type == SLIDES) {
                notes.add("");
            }
        }
        this.pages = pages;
        this.notes = notes;
    }

    /**
     * Reads the file by its extension, as the engine chooses its reader; a name it does not know
     * is read as text. Text that is not valid UTF-8 is read in defaultEncoding.
     */
    static DocumentText read(String path, String defaultEncoding) throws IOException {
        String name = path.toLowerCase(Locale.ROOT);
        File file = new File(path);
        if (name.endsWith(".docx") || name.endsWith(".dotx") || name.endsWith(".dotm")) {
            return readWord(file);
        }
        if (name.endsWith(".xlsx") || name.endsWith(".xltx") || name.endsWith(".xltm")
                || name.endsWith(".xlsm")) {
            OPCPackage pkg = open(file);
            try {
                return readSheets(new XSSFWorkbook(pkg));
            } finally {
                pkg.revert();
            }
        }
        if (name.endsWith(".xls") || name.endsWith(".xlt")) {
            try (Workbook workbook = new HSSFWorkbook(new POIFSFileSystem(file, true))) {
                return readSheets(workbook);
            }
        }
        if (name.endsWith(".pptx") || name.endsWith(".potx") || name.endsWith(".pptm")
                || name.endsWith(".potm")) {
            return readSlides(file);
        }
        if (name.endsWith(".doc") || name.endsWith(".dot") || name.endsWith(".ppt")
                || name.endsWith(".pot")) {
            throw new IOException("binary Word and PowerPoint files are not read: " + path);
        }
        return readText(file, defaultEncoding);
    }

    /** Paragraphs and tables in body order; a table row's cells are tab-separated. */
    static DocumentText readWord(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        OPCPackage pkg = open(file);
        try {
            XWPFDocument document = new XWPFDocument(pkg);
            for (IBodyElement element : document.getBodyElements()) {
                if (element instanceof XWPFParagraph) {
                    text.append(((XWPFParagraph) element).getText()).append('\n');
                } else if (element instanceof XWPFTable) {
                    for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                        List<String> cells = new ArrayList<>();
                        for (XWPFTableCell cell : row.getTableCells()) {
                            cells.add(cell.getText().replace('\n', ' '));
                        }
                        text.append(String.join("\t", cells)).append('\n');
                    }
                } else if (element instanceof XWPFSDT) {
                    text.append(((XWPFSDT) element).getContent().getText()).append('\n');
                }
            }
        } finally {
            pkg.revert();
        }
        return new DocumentText(WORD, splitLines(text.toString()), new ArrayList<>());
    }

    /** One page a sheet: its name, then each row's cells as shown, tab-separated. */
    static DocumentText readSheets(Workbook workbook) {
        List<String> pages = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        formatter.setUseCachedValuesForFormulaCells(true);
        for (Sheet sheet : workbook) {
            StringBuilder page = new StringBuilder(sheet.getSheetName()).append('\n');
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    cells.add(cell == null ? "" : formatter.formatCellValue(cell));
                }
                while (!cells.isEmpty() && cells.get(cells.size() - 1).isEmpty()) {
                    cells.remove(cells.size() - 1);
                }
                page.append(String.join("\t", cells)).append('\n');
            }
            pages.add(page.toString().trim());
        }
        return new DocumentText(SHEET, pages, new ArrayList<>());
    }

    /** One page a slide: the text of its shapes; the notes come from the notes body. */
    static DocumentText readSlides(File file) throws IOException {
        List<String> pages = new ArrayList<>();
        List<String> notes = new ArrayList<>();
        OPCPackage pkg = open(file);
        try {
            XMLSlideShow show = new XMLSlideShow(pkg);
            for (XSLFSlide slide : show.getSlides()) {
                StringBuilder page = new StringBuilder();
                appendShapes(slide.getShapes(), page, false);
                pages.add(page.toString().trim());
                StringBuilder note = new StringBuilder();
                XSLFNotes slideNotes = slide.getNotes();
                if (slideNotes != null) {
                    appendShapes(slideNotes.getShapes(), note, true);
                }
                notes.add(note.toString().trim());
            }
        } finally {
            pkg.revert();
        }
        return new DocumentText(SLIDES, pages, notes);
    }

    /** Opens an OOXML package read-only; the caller reverts it, which leaves the file as it was. */
    private static OPCPackage open(File file) throws IOException {
        try {
            return OPCPackage.open(file, PackageAccess.READ);
        } catch (InvalidFormatException e) {
            throw new IOException(e);
        }
    }

    private static void appendShapes(List<XSLFShape> shapes, StringBuilder text, boolean bodyOnly) {
        for (XSLFShape shape : shapes) {
            if (shape instanceof XSLFTextShape) {
                XSLFTextShape textShape = (XSLFTextShape) shape;
                if (bodyOnly && textShape.getTextType() != Placeholder.BODY) {
                    continue;
                }
                String value = textShape.getText();
                if (value != null && !value.trim().isEmpty()) {
                    text.append(value).append('\n');
                }
            } else if (shape instanceof XSLFGroupShape) {
                appendShapes(((XSLFGroupShape) shape).getShapes(), text, bodyOnly);
            } else if (shape instanceof XSLFTable && !bodyOnly) {
                for (XSLFTableRow row : ((XSLFTable) shape).getRows()) {
                    List<String> cells = new ArrayList<>();
                    for (XSLFTableCell cell : row.getCells()) {
                        cells.add(cell.getText().replace('\n', ' '));
                    }
                    text.append(String.join("\t", cells)).append('\n');
                }
            }
        }
    }

    /** Text with a byte order mark is read in that encoding, valid UTF-8 as UTF-8, the rest in defaultEncoding. */
    static DocumentText readText(File file, String defaultEncoding) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        String text;
        if (bytes.length >= 3 && (bytes[0] & 0xff) == 0xef && (bytes[1] & 0xff) == 0xbb
                && (bytes[2] & 0xff) == 0xbf) {
            text = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
        } else if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xfe) {
            text = new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16LE);
        } else if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff) {
            text = new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        } else {
            try {
                text = StandardCharsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                Charset charset = defaultEncoding != null && Charset.isSupported(defaultEncoding)
                        ? Charset.forName(defaultEncoding) : Charset.defaultCharset();
                text = new String(bytes, charset);
            }
        }
        return new DocumentText(WORD, splitLines(text), new ArrayList<>());
    }

    /** Wraps each line at COLUMNS (at a space where there is one) and groups LINES_PER_PAGE lines a page. */
    static List<String> splitLines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
            while (line.length() > COLUMNS) {
                int cut = line.lastIndexOf(' ', COLUMNS);
                if (cut <= 0) {
                    cut = COLUMNS;
                }
                lines.add(line.substring(0, cut));
                line = line.substring(cut).replaceFirst("^ ", "");
            }
            lines.add(line);
        }
        while (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) {
            lines.remove(lines.size() - 1);
        }
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += LINES_PER_PAGE) {
            pages.add(String.join("\n", lines.subList(i, Math.min(lines.size(), i + LINES_PER_PAGE))));
        }
        return pages;
    }

    /**
     * The first hit of query at or after offset from of page, then on later pages, as
     * {page, start}; null when there is none. Case is ignored.
     */
    int[] next(String query, int page, int from) {
        for (int p = Math.max(0, page); p < pages.size(); p++) {
            String text = pages.get(p);
            for (int i = p == page ? Math.max(0, from) : 0; i <= text.length() - query.length(); i++) {
                if (text.regionMatches(true, i, query, 0, query.length())) {
                    return new int[] {p, i};
                }
            }
        }
        return null;
    }

    /** The last hit of query at or before offset from of page, then on earlier pages; null when there is none. */
    int[] previous(String query, int page, int from) {
        for (int p = Math.min(page, pages.size() - 1); p >= 0; p--) {
            String text = pages.get(p);
            for (int i = Math.min(p == page ? from : text.length(), text.length() - query.length()); i >= 0; i--) {
                if (text.regionMatches(true, i, query, 0, query.length())) {
                    return new int[] {p, i};
                }
            }
        }
        return null;
    }
}
